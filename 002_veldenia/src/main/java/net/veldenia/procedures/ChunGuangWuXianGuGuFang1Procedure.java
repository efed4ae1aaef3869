/*
 * Turns a fixed set of menu inputs into a finished result for a player who has a mod menu open. It
 * runs only when the player's LianGu flag is false, slot 8 holds CHUN_GUANG_WU_XIAN_GU_GU_FANG,
 * slots 0–2 each hold exactly one LIAO_GUANG_GU, and slots 3–7 are empty. When all of that holds,
 * it copies every input stack carrying either of two mod enchantments into the matching output
 * slot, 10 above its input. It then empties slots 0–7 and zeroes two scoreboard scores and two
 * player variables. Last, it sets GuFang and gives a short LGKE effect. All slot reads go through
 * the player's open container menu, so that menu must expose at least 18 slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder; everything it touches lives on the entity, its open menu, its attached player
 * variables or the level scoreboard.
 */
public class ChunGuangWuXianGuGuFang1Procedure {
	/**
	 * Nothing is returned. The outcome is either no change at all or the full sequence of slot,
	 * scoreboard, variable and effect writes below.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Without this guard, the getData call below would throw on a null entity.
		if (entity == null)
			return;
		// If the LianGu flag on the entity's player variables is already set, the whole procedure
		// is skipped and leaves nothing changed.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Every slot read falls back to ItemStack.EMPTY when the entity is not a player or the
			// open menu is not a MenuAccessor, and the slot 8 item test then fails, so non-players
			// never get past here. For example, slots 0–2 holding 1, 1 and 2 LIAO_GUANG_GU fail
			// the test, because slot 2's count must be exactly 1. Slots 3–7 pass only if their
			// item is air and their count is 0.
			if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == (VeldeniaModItems.CHUN_GUANG_WU_XIAN_GU_GU_FANG.get())
					&& ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIAO_GUANG_GU.get() && getAmountInGUISlot(entity, 0) == 1)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIAO_GUANG_GU.get() && getAmountInGUISlot(entity, 1) == 1)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8 ? _menu8.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.LIAO_GUANG_GU.get() && getAmountInGUISlot(entity, 2) == 1)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11 ? _menu11.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu14 ? _menu14.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17 ? _menu17.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20 ? _menu20.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23 ? _menu23.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
				// A slot's stack is kept when its level in either ben_ming_gu or
				// lian_gu_shi_bao_liu is non-zero. getOrThrow throws if either enchantment key is
				// missing from the level's registry, so both must be registered before this runs.
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26 ? _menu26.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28 ? _menu28.getSlots().get(0).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// The same player/menu pattern test is repeated for each write. If it fails,
					// that slot's copy is skipped silently.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// A copy, so the output slot gets its own stack with all components,
						// enchantments included, that is independent of the input stack, which is
						// cleared further down.
						ItemStack _setstack32 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31 ? _menu31.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// By the recipe check, slots 0–2 hold exactly one item, so this copy has a
						// count of 1. For example, a single enchanted LIAO_GUANG_GU in slot 0
						// becomes a one-item stack in slot 10.
						_setstack32.setCount(getAmountInGUISlot(entity, 0));
						// Replaces whatever slot 10 held, without merging; an earlier stack there goes
						// to the player's inventory first.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// The copy has to be written into slot 10 before slot 0 is emptied below,
						// or there would be nothing left to preserve.
						_menu.getSlots().get(10).set(_setstack32);
						// Pushes the changed slot contents to the client, which would otherwise
						// show stale slots.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same rule for input slot 1, which maps to output slot 11.
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33 ? _menu33.getSlots().get(1).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35 ? _menu35.getSlots().get(1).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
						ItemStack _setstack39 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38 ? _menu38.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						_setstack39.setCount(getAmountInGUISlot(entity, 1));
						// The earlier content of slot 11 goes back to the player first, as it did
						// for slot 10.
						_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
						_menu1.getSlots().get(11).set(_setstack39);
						_player1.containerMenu.broadcastChanges();
					}
				}
				// Input slot 2 maps to output slot 12. Each input i in 0–7 always maps to output i
				// + 10.
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40 ? _menu40.getSlots().get(2).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42 ? _menu42.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
						ItemStack _setstack46 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu45 ? _menu45.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						_setstack46.setCount(getAmountInGUISlot(entity, 2));
						_player2.getInventory().placeItemBackInInventory(_menu3.getSlots().get(12).getItem().copy());
						_menu3.getSlots().get(12).set(_setstack46);
						_player2.containerMenu.broadcastChanges();
					}
				}
				// Input slot 3 maps to output slot 13. The later blocks follow the same pattern
				// for slots 4–7 into 14–17.
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47 ? _menu47.getSlots().get(3).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu49 ? _menu49.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
						ItemStack _setstack53 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu52 ? _menu52.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						// The count is read back from the input slot, not fixed at 1, so each
						// output holds as many items as its input did.
						_setstack53.setCount(getAmountInGUISlot(entity, 3));
						_player3.getInventory().placeItemBackInInventory(_menu4.getSlots().get(13).getItem().copy());
						_menu4.getSlots().get(13).set(_setstack53);
						_player3.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu54 ? _menu54.getSlots().get(4).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu56 ? _menu56.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
						ItemStack _setstack60 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu59 ? _menu59.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack60.setCount(getAmountInGUISlot(entity, 4));
						_player4.getInventory().placeItemBackInInventory(_menu6.getSlots().get(14).getItem().copy());
						_menu6.getSlots().get(14).set(_setstack60);
						_player4.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu61 ? _menu61.getSlots().get(5).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu63 ? _menu63.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
						ItemStack _setstack67 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu66 ? _menu66.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack67.setCount(getAmountInGUISlot(entity, 5));
						_player5.getInventory().placeItemBackInInventory(_menu7.getSlots().get(15).getItem().copy());
						_menu7.getSlots().get(15).set(_setstack67);
						_player5.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu68 ? _menu68.getSlots().get(6).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu70 ? _menu70.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9) {
						ItemStack _setstack74 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu73 ? _menu73.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack74.setCount(getAmountInGUISlot(entity, 6));
						_player6.getInventory().placeItemBackInInventory(_menu9.getSlots().get(16).getItem().copy());
						_menu9.getSlots().get(16).set(_setstack74);
						_player6.containerMenu.broadcastChanges();
					}
				}
				if (((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu75 ? _menu75.getSlots().get(7).getItem() : ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1 || ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu77 ? _menu77.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu10) {
						ItemStack _setstack81 = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu80 ? _menu80.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack81.setCount(getAmountInGUISlot(entity, 7));
						_player7.getInventory().placeItemBackInInventory(_menu10.getSlots().get(17).getItem().copy());
						_menu10.getSlots().get(17).set(_setstack81);
						_player7.containerMenu.broadcastChanges();
					}
				}
				// Runs after all eight preservation checks, so any enchanted stack has already
				// been copied out. Slots 0–7 are emptied by reference replacement. Slot 8 and the
				// output slots 10–17 are left as they are.
				if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu12) {
					_menu12.getSlots().get(0).set(ItemStack.EMPTY);
					_menu12.getSlots().get(1).set(ItemStack.EMPTY);
					_menu12.getSlots().get(2).set(ItemStack.EMPTY);
					_menu12.getSlots().get(3).set(ItemStack.EMPTY);
					_menu12.getSlots().get(4).set(ItemStack.EMPTY);
					_menu12.getSlots().get(5).set(ItemStack.EMPTY);
					_menu12.getSlots().get(6).set(ItemStack.EMPTY);
					_menu12.getSlots().get(7).set(ItemStack.EMPTY);
					_player8.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// The objective is looked up by name and created on first use as a dummy
					// integer objective whose display name is the same string, so the score write
					// below never hits a null objective.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name, not by the entity
					// object, and is set to 0 whether or not a score already existed.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Same create-if-missing and reset-to-0 handling for the second objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable write fetches the same attachment and calls markSyncDirty
					// after changing it. The three blocks differ only in the field and value they
					// set.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// Other code that reads GuFang from these player variables sees this value
					// once the procedure has finished.
					_vars.GuFang = 373;
					_vars.markSyncDirty();
				}
				// Added only on the server side, to a LivingEntity. The effect lasts 2 ticks at
				// amplifier 1 (level II), is not ambient, and has particles turned off.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu is not a MenuAccessor, which matches the ItemStack.EMPTY
	 * fallback used by the slot reads in execute.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
			// get(sltid) throws if the menu has no slot at that index, so callers must pass an
			// index the menu actually has.
			ItemStack stack = menuAccessor.getSlots().get(sltid).getItem();
			// A present but empty stack reports count 0, which is what the recipe check relies on
			// to call slots 3–7 empty.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
