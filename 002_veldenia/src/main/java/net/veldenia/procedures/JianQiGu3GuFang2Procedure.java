/*
 * When the LianGu flag is false, slot 8 of the open menu holds JIAN_QI_GU_3_GU_FANG and slots 0-7
 * hold exactly the required pattern, this consumes slots 0-7. That pattern is one JIAN_QI_GU_2 in
 * slot 0, one iron sword in slot 1, one JIAN_QI_GU_2 in slot 2, and slots 3-7 empty. Before
 * clearing, any input carrying either the ben_ming_gu or the lian_gu_shi_bao_liu enchantment is
 * copied into slot 10-17 at the same offset. Afterwards it zeroes a scoreboard score, resets
 * player variables, sets GuFang to 541 and applies a two-tick LGKE effect. The private count
 * helper supplies the exact stack sizes that both the check and the copies rely on.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder; everything is read from the entity's attached player data and its currently
 * open container menu.
 */
public class JianQiGu3GuFang2Procedure {
	/**
	 * The world is only used for its registry access when resolving the two enchantments; all item
	 * state comes from the entity's open menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any getData call, which would otherwise throw.
		if (entity == null)
			return;
		// The whole test is negated, so the body runs only if every part matches. For a
		// non-player, or a menu that is not a MenuAccessor, each slot read falls back to
		// ItemStack.EMPTY. Its item is air, so the slot 0 test fails and nothing happens. Counts
		// must be exact: two JIAN_QI_GU_2 in slot 0 gives a count of 2, which fails "== 1" and
		// skips the whole craft.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_3_GU_FANG.get())
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 0) == 1)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.IRON_SWORD
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 1) == 1)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_2.get()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 2) == 1)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 3) == 0)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 4) == 0)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 5) == 0)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 6) == 0)
				|| !((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
						? _mp.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
						&& JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients carrying a kept enchantment are copied to the matching slot 10-17 before the inputs are cleared
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(0).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				// Same pattern for each input i from 0 to 7: read slot i, test both enchantments,
				// then move the old content of slot 10+i into the inventory and put a copy of slot
				// i there. getOrThrow throws if either enchantment key is absent from the
				// enchantment registry, so both must be registered.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					// A copy is taken so that clearing slot 0 later does not also empty the stack
					// now stored in slot 10.
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem()
									: ItemStack.EMPTY)
							.copy();
					// The helper reads the same slot, so the count stays equal to the input's
					// size, 1 here given the recipe check.
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 0));
					// Whatever slot 10 held is given back to the player first, because the
					// following set overwrites it. If the inventory is full, the leftover is
					// dropped in the world.
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(10).getItem().copy());
					// Slot 10 is the output counterpart of input slot 0; each input i maps to slot
					// i + 10.
					_slice.getSlots().get(10).set(_setstack);
					// Each copy is broadcast right away, so the client sees it even before the
					// inputs are cleared below.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 1 (the iron sword) maps to slot 11.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(1).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 1));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(11).getItem().copy());
					_slice.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2, the second JIAN_QI_GU_2, maps to slot 12.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(2).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(12).getItem().copy());
					_slice.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 3 maps to slot 13, checked the same way as the others.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(3).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(13).getItem().copy());
					_slice.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 maps to slot 14.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(4).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(14).getItem().copy());
					_slice.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 maps to slot 15.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(5).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(15).getItem().copy());
					_slice.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 maps to slot 16.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(6).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(16).getItem().copy());
					_slice.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 7 maps to slot 17, the last of the copy steps.
			if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp
					? _mp.getSlots().get(7).getItem()
					: ItemStack.EMPTY)
					.getEnchantmentLevel(world.registryAccess()
							.lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1
											: 0) == 1
					|| (((entity instanceof Player _pl2
							&& _pl2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2 ? _mp2.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
													: 0) == 1) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
					ItemStack _setstack = (entity instanceof Player _pl
							&& _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem()
									: ItemStack.EMPTY)
							.copy();
					_setstack.setCount(JianQiGu3GuFang2Procedure.getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_slice.getSlots().get(17).getItem().copy());
					_slice.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clearing runs only after all eight copy checks, because those checks read the
			// inputs' enchantments and counts.
			if (entity instanceof Player _player0
					&& _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slice) {
				// Slots 0-7 are emptied outright instead of shrunk by one; the recipe requires
				// each filled input to hold exactly one item. Slot 8 is not touched, so the recipe
				// item stays in place.
				_slice.getSlots().get(0).set(ItemStack.EMPTY);
				_slice.getSlots().get(1).set(ItemStack.EMPTY);
				_slice.getSlots().get(2).set(ItemStack.EMPTY);
				_slice.getSlots().get(3).set(ItemStack.EMPTY);
				_slice.getSlots().get(4).set(ItemStack.EMPTY);
				_slice.getSlots().get(5).set(ItemStack.EMPTY);
				_slice.getSlots().get(6).set(ItemStack.EMPTY);
				_slice.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast pushes all eight cleared slots to the client together.
				_player0.containerMenu.broadcastChanges();
			}
			{
				// The scoreboard is the level's own, so the objective and score are shared by
				// every entity in that level, not stored per player menu.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// The objective is looked up by its literal name and created on first use. The
				// same string serves as its display name, with a dummy criterion and integer
				// rendering.
				Objective _so = _sc.getObjective("中途加材料");
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore
				// creates an entry if none exists, so the reset works even for a holder with no
				// prior score.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// The attached variables object is changed in place and then marked for sync.
				// Without markSyncDirty, clients would keep the old values.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both start again from zero once the inputs are consumed.
				_vars.LianGuJinDu = 0.0;
				_vars.lg_ke = 0.0;
				// The value 541.0 is stored as given; other code that reads GuFang decides its
				// meaning.
				_vars.GuFang = 541.0;
				_vars.markSyncDirty();
			}
			// Effects are only added on the logical server. The instance lasts 2 ticks at
			// amplifier 1 (level II). Ambient and visible are both false, so it shows no
			// particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in the given slot of the open MenuAccessor menu. It returns 0 for a
	 * non-player or any other menu type. An empty slot also reads as 0, which is what the "== 0"
	 * tests for slots 3-7 rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotID) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			// The slot index is not bounds-checked; an index past the menu's slot list makes get
			// throw.
			ItemStack _retval = _slots.getSlots().get(slotID).getItem();
			if (_retval != null)
				return _retval.getCount();
		}
		// Reached for non-players, non-MenuAccessor menus, or a null item, so every such case
		// counts as an empty slot.
		return 0;
	}
}
