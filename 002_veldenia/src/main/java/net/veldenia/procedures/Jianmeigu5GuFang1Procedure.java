/*
 * Checks a player's open mod menu for one exact arrangement and, when it matches, consumes the
 * inputs and resets progress state. execute reads slots 0 to 8 through getAmountInGUISlot and the
 * menu's slot list, and does nothing unless all of them match. On a match it runs in a fixed
 * order. First, any input carrying either of two named enchantments is copied into the slot ten
 * places higher. Then slots 0 to 7 are emptied and two scoreboard objectives are zeroed for the
 * player. Last, fields of the player's attached variables are reset and the LGKE effect is
 * applied.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder, so execute can be called from any event or menu hook with just a level and an
 * entity.
 */
public class Jianmeigu5GuFang1Procedure {
	/**
	 * Runs the whole check-and-consume step. Each slot read repeats the same guard: when the
	 * entity is not a Player with a MenuAccessor menu, the read falls back to ItemStack.EMPTY. For
	 * such an entity the slot 8 test compares an empty item with the recipe item, fails, and the
	 * method changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would throw on a null entity.
		if (entity == null)
			return;
		// The arrangement must match exactly, or nothing happens. LianGu must be false and slot 8
		// must hold JIANMEIGU_5_GU_FANG, with any count. Slots 0 and 1 must each hold exactly one
		// JIANMEIGU and slot 2 exactly one FEN_JIAN_GU. Slots 3 to 7 must be air with count 0. A
		// stack of two JIANMEIGU in slot 0 therefore fails, because getAmountInGUISlot returns 2.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) && (((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
				? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(8).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEIGU_5_GU_FANG.get())
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEIGU.get() && getAmountInGUISlot(entity, 0) == 1)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANMEIGU.get() && getAmountInGUISlot(entity, 1) == 1)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FEN_JIAN_GU.get() && getAmountInGUISlot(entity, 2) == 1)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 3) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 4) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
				&& ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0))) {
			// The ternary then comparing with 1 reduces to "enchantment level is non-zero". Level
			// 2 gives 1 and passes; level 0 gives 0 and fails. getOrThrow throws if either
			// enchantment key is absent from the registry, so both must be registered in the
			// running game.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					// Re-checks the player and menu with pattern variables, so the writes below
					// only happen on a real MenuAccessor menu.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Copies the input so the stack placed in the output slot is independent
						// of the input slot, which is cleared further down.
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// Sets the copy's count from the live slot count; after the check above
						// this is 1 for slots 0 to 2.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Returns whatever already sits in slot 10 to the player's inventory
						// before it is overwritten, so an earlier output is not lost.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						// Input slot i maps to output slot i + 10; this block handles 0 to 10. The
						// menu must therefore expose at least 18 slots, or get(17) in the last
						// block throws.
						_menu.getSlots().get(10).set(_setstack);
						// Pushes the changed slot contents to the client so the open screen shows
						// the moved stack.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test as for slot 0, applied to slot 1 and feeding output slot 11.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 2, feeding output slot 12.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 3, feeding output slot 13.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 4, feeding output slot 14.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 5, feeding output slot 15.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 6, feeding output slot 16.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same enchantment test for slot 7, feeding output slot 17.
			if ((((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0.0 ? 1 : 0) == 1)
					|| ((entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
									ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0.0 ? 1 : 0) == 1) {
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _setstack = (entity instanceof Player && ((Player) entity).containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) ((Player) entity).containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			{
				// Clearing must come after all eight copy blocks, since they read slots 0 to 7.
				// Clearing first would leave them copying empty stacks. Slot 8 is left as is, so
				// the JIANMEIGU_5_GU_FANG item stays in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast after all eight writes sends the cleared inputs in a single
					// sync.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// Resets the first named objective for this entity; the block after it does the
				// same for the second objective.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Objectives are looked up by exact name. If none is found it is created here, so
				// the reset works on a world that never had it.
				Objective _so = _sc.getObjective("中途加材料1");
				if (_so == null) {
					// Creates a dummy objective, changed only by commands or code, shown as an
					// integer, with the name reused as its display text.
					_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				// The score is keyed by the entity's scoreboard name. A player with no existing
				// entry gets one and is set to 0.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// Same lookup-or-create for the second objective, with the identical reset
				// following.
				Objective _so = _sc.getObjective("中途加材料2");
				if (_so == null) {
					_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
				}
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Gets the attachment instance; the writes below change it directly, so no
				// separate store step is needed.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// Sets GuFang to the fixed value 621 alongside zeroing LianGuJinDu and lg_ke.
				_vars.GuFang = 621.0;
				// Flags the attachment so the changed fields are synced to the client; without it
				// the client can keep showing the old values.
				_vars.markSyncDirty();
			}
			// Effects are only added on the logical server. The LGKE instance lasts 2 ticks at
			// amplifier 1, with ambient and visible particles both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Reads the stack count in one slot of the player's open MenuAccessor menu. It returns 0 when
	 * the entity is not a Player or the menu is of another type, the same value an empty slot
	 * gives. sltid must be a valid index into getSlots(), or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack itemstack = _menu.getSlots().get(sltid).getItem();
			// The null test only matters if a slot hands back null; a non-null empty stack reports
			// its own count of 0.
			if (itemstack != null)
				return itemstack.getCount();
		}
		// Fallback when there is no matching menu or no stack.
		return 0;
	}
}
