/*
 * Runs one step of a custom menu recipe. It acts only when the player's LianGu flag is false and
 * the open menu's slots hold an exact layout. Slot 8 and slots 0-7 are read through the menu's
 * MenuAccessor, with counts taken from getAmountInGUISlot. On a match, any stack in slots 0-7 that
 * carries either of two named enchantments is first copied into the slot ten places higher. Then
 * slots 0-7 are emptied, two scoreboard scores and three of the player's attached variables are
 * reset, and a short LGKE effect is applied. Slot 8 is left untouched.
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
 * Holds only static members, so nothing is kept between calls. All state it reads or writes lives
 * in the player's attached data, the open menu and the level's scoreboard.
 */
public class ShuangjiangulianzhiProcedure {
	/**
	 * world is used only to look up the enchantment registry. Anything changes only when entity is
	 * a Player with a MenuAccessor menu open. Otherwise every slot read falls back to
	 * ItemStack.EMPTY, so the slot-8 recipe test fails and the method does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would throw on a null entity.
		if (entity == null)
			return;
		// Skips everything while LianGu is true, and nothing in this method sets it. The match
		// inside compares items by identity and counts exactly, so 2 items in slot 0, or 63
		// instead of 64 in slot 2, makes the whole check fail.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// slot 8 holds the recipe, slots 0-2 the ingredients, slots 3-7 must be empty
			if ((((((((((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal3
					? _mal3.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUANGJIANGUGUFANG.get())
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BING_JI_GU.get()) && (getAmountInGUISlot(entity, 0) == 1)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.BING_BAO_GU.get())
							&& (getAmountInGUISlot(entity, 1) == 1)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 64)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 6) == 0)))
					&& ((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
							? _mal.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0)))) {
				// enchanted items in slots 0-7 are kept by copying them into slots 10-17
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(0).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					// The Player and MenuAccessor patterns are matched again here because the
					// pattern variables bound inside the ternaries of the condition are not in
					// scope in this body.
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						// Stores a copy rather than the slot's own stack object, so slots 0 and 10
						// never share one ItemStack.
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the count from the source slot. Slot 0 had to hold exactly 1 to
						// match, so the kept copy holds 1.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Hands whatever was already in slot 10 to the player's inventory before
						// it is replaced on the next line, so those items are not lost. An empty
						// slot hands back an empty copy.
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(10).getItem().copy());
						// Slots 10-17 mirror slots 0-7 by adding 10 to the index, so slot 0 is
						// kept in slot 10.
						_mal.getSlots().get(10).set(_setstack);
						// Sends the changed slot contents to the client so the open screen shows
						// them.
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				// Applies the same keep rule to slot 1, using slot 11 as its target.
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(1).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						// Slot 1 had to hold exactly 1 to match, so the kept copy also holds 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(11).getItem().copy());
						_mal.getSlots().get(11).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				// Applies the same keep rule to slot 2, using slot 12 as its target.
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(2).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// Slot 2 had to hold exactly 64 to match, so a kept enchanted stack keeps
						// all 64.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(12).getItem().copy());
						_mal.getSlots().get(12).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 repeat the rule into slots 13 to 17, each pairing index i with i +
				// 10. The match above required these slots to be empty when it ran.
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(3).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(13).getItem().copy());
						_mal.getSlots().get(13).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(4).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						// As with every kept slot, the old contents go back to the inventory
						// before the set, so the target slot is never overwritten with items lost.
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(14).getItem().copy());
						_mal.getSlots().get(14).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(5).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(15).getItem().copy());
						_mal.getSlots().get(15).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(6).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(16).getItem().copy());
						_mal.getSlots().get(16).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				if ((((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
						? _mal.getSlots().get(7).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0 ? 1
						: 0) == 1)
						|| (((((entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal
								? _mal.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0
								? 1
								: 0) == 1)) {
					if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
						ItemStack _setstack = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal2
								? _mal2.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plrslotid.getInventory().placeItemBackInInventory(_mal.getSlots().get(17).getItem().copy());
						// Slot 17 is the last target in the kept range, the counterpart of slot 7.
						_mal.getSlots().get(17).set(_setstack);
						_plrslotid.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight keep blocks, because each of them reads from
				// slots 0-7. Reversing the order would leave only empty stacks to copy. Slot 8 is
				// not cleared, so the recipe item stays in place.
				if (entity instanceof Player _plrslotid && _plrslotid.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
					_mal.getSlots().get(0).set(ItemStack.EMPTY);
					_mal.getSlots().get(1).set(ItemStack.EMPTY);
					_mal.getSlots().get(2).set(ItemStack.EMPTY);
					_mal.getSlots().get(3).set(ItemStack.EMPTY);
					_mal.getSlots().get(4).set(ItemStack.EMPTY);
					_mal.getSlots().get(5).set(ItemStack.EMPTY);
					_mal.getSlots().get(6).set(ItemStack.EMPTY);
					_mal.getSlots().get(7).set(ItemStack.EMPTY);
					// Sends all eight cleared slots to the client in one sync.
					_plrslotid.containerMenu.broadcastChanges();
				}
				{
					// Looks up the objective by name and, if it does not exist, creates it as a
					// dummy objective with integer rendering. This way the set at the end of the
					// block always has a target.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					// The score is keyed by the entity's scoreboard name through
					// ScoreHolder.forNameOnly and reset to 0, creating the entry if it is missing.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Does the same lookup, creation and reset to 0 for the second objective.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER,
								true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// The three fields are changed in place on the player's attached variables
					// object. markSyncDirty is called once after all of them.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.lg_ke = 0.0;
					// GuFang is set to the fixed value 173 on every successful match, whatever it
					// held before.
					_vars.GuFang = 173.0;
					_vars.markSyncDirty();
				}
				// The effect is added only on the logical server. It lasts 2 ticks with amplifier
				// 1, and is neither ambient nor shown with particles.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a Player or another menu is open, and an empty slot also gives 0,
	 * which the slot 3-7 tests rely on. sltid must be a valid index into the menu's slot list,
	 * since the list get is not range-checked here.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal) {
			ItemStack _stk = _mal.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return and counts as 0.
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
