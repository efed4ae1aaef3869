/*
 * Checks the player's open menu for one exact layout and, when it matches, finishes a recipe. The
 * layout is a key item in slot 8, fixed ingredients with exact counts in slots 0 to 2, and slots 3
 * to 7 empty. Any input stack carrying either of two enchantments is moved to the output slot ten
 * places higher, and slots 0 to 7 are then wiped. Afterwards two scoreboard scores and three
 * attached player variables are reset and a short effect is applied. All slot reads go through the
 * player's containerMenu as a MenuAccessor, and getAmountInGUISlot is the only helper for reading
 * stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no fields, so each call reads the entity's menu, data attachment and scoreboard fresh and
 * keeps nothing between calls.
 */
public class BaonaoguzhizuoProcedure {
	/**
	 * world is used only to reach the enchantment registry. entity must be a Player whose
	 * containerMenu implements MenuAccessor; otherwise every slot read yields ItemStack.EMPTY, the
	 * slot 8 test fails and the call changes nothing. Slots are read by position up to index 17,
	 * so the menu must expose at least eighteen slots.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would otherwise be invoked on null.
		if (entity == null)
			return;
		// The whole recipe is skipped while the LianGu flag is true. Nothing in this method sets
		// or clears that flag.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The && chain stops at the first failed test, starting with slot 8. Slot 8 must hold
			// BAONAOGUGUFANG in any count, and it is not consumed. Slot 0 needs exactly one
			// SANZHUANSHEXINGGU, slot 1 exactly one ERZHUANSHEXINGU, and slot 2 exactly 64
			// GUCAIYUANSHI; 63 in slot 2 makes the call do nothing. An empty slot reports the air
			// item and count 0, which is how slots 3 to 7 are proven empty.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(8).getItem() : ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.BAONAOGUGUFANG.get())
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANSHEXINGGU.get()) && (getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get()) && (getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 64)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
							? _mna.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
					&& (getAmountInGUISlot(entity, 7) == 0)) {
				// Keeps the slot 0 stack if its level in veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu is non-zero. getOrThrow throws if either key is
				// missing from the enchantment registry, so both must be defined for the recipe to
				// run. The == true comparisons leave the boolean result unchanged.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					// The gate above already required a Player with a MenuAccessor menu, so this
					// pattern match succeeds here. It rebinds the menu as _menu for the writes
					// that follow.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// The copy is independent of the input slot's own instance. That instance
						// is discarded when slot 0 is set to empty further down, so only the copy
						// survives.
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the copy's count to the slot's current count, which it already has.
						// For slot 0 that is 1, because the gate demanded exactly one.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Hands whatever already sits in output slot 10 back to the player's
						// inventory first. Without this, the set on the next line would overwrite
						// and lose that stack.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Puts the kept stack into output slot 10, the input index plus ten.
						_menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slots to the client so the screen shows the moved
						// stack.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Repeats the keep-and-move step for input slot 1, sending its stack to output
				// slot 11 after returning slot 11's old contents.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Repeats the step for slot 2 into slot 12. A kept stack here carries its full
				// count, 64 as the gate required.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Slots 3 to 7 follow the same pattern, feeding output slots 13 to 17. Each reads
				// enchantments from its own input stack.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4 goes to output slot 14, with slot 14's previous stack returned to
				// the inventory first.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5 goes to output slot 15.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6 goes to output slot 16.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7 goes to output slot 17, the last output index read by position.
				if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
						? _mna.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
								.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						== true
						|| ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel((Holder<Enchantment>) world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna
								? _mna.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
				// This clear must run after all eight keep checks, because those checks read
				// enchantments from these same stacks. Run earlier, it would leave nothing to
				// keep. Inputs without either enchantment are consumed here, while slot 8 is left
				// untouched.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
					_mna.getSlots().get(0).set(ItemStack.EMPTY);
					_mna.getSlots().get(1).set(ItemStack.EMPTY);
					_mna.getSlots().get(2).set(ItemStack.EMPTY);
					_mna.getSlots().get(3).set(ItemStack.EMPTY);
					_mna.getSlots().get(4).set(ItemStack.EMPTY);
					_mna.getSlots().get(5).set(ItemStack.EMPTY);
					_mna.getSlots().get(6).set(ItemStack.EMPTY);
					_mna.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight writes syncs the cleared inputs to the client
					// in a single pass.
					_plr.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Looks the objective up by its exact name and creates it only when absent, so
					// repeated runs reuse a single objective.
					Objective _so = _sc.getObjective("中途加材料1");
					// Creates the objective as a dummy criterion, which changes only through
					// commands or code. It displays as an integer with auto-update on and no
					// custom number format.
					if (_so == null)
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
					// Keys the score by the entity's scoreboard name, creating the entry if
					// needed. The value is forced to 0 whatever it held before.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Applies the same create-if-missing lookup and zero reset to the second
					// objective, keyed the same way.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null)
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true,
								null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Each variable change fetches the attachment and then calls markSyncDirty.
					// Three separate blocks set LianGuJinDu and lg_ke to 0 and GuFang to the fixed
					// value 193.0.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0.0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is assigned a literal instead of being reset to zero like the two
					// variables above.
					_vars.GuFang = 193.0;
					_vars.markSyncDirty();
				}
				// Applies the effect only on the server side, so it does nothing when run on the
				// client. The effect lasts 2 ticks at amplifier 1 (level 2), with ambient off and
				// particles hidden.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack count in menu slot sltid of the player's open MenuAccessor menu, and 0 in
	 * every other case. sltid must be a valid index into getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			ItemStack stk = _mna.getSlots().get(sltid).getItem();
			// An empty slot holds ItemStack.EMPTY, whose count is 0. So an empty slot 3 returns 0
			// and passes the gate's == 0 test.
			return stk != null ? stk.getCount() : 0;
		}
		// For a non-player or any other menu type, 0 is returned. The gate's exact-count tests on
		// slots 0 to 2, which need 1, 1 and 64, then fail.
		return 0;
	}
}
